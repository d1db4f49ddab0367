/*
 * Empty final class that declares no fields, constructors or methods of its own.
 */
package com.zalralio.h_doctor.view.circle;

public final class EmptyCircleHolder {
}
