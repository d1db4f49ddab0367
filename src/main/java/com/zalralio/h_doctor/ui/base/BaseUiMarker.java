/*
 * Empty final class with no fields or methods, so it holds no state.
 */
package com.zalralio.h_doctor.ui.base;

public final class BaseUiMarker {
}
