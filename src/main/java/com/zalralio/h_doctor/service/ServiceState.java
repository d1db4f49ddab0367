/*
 * Final class with no members.
 */
package com.zalralio.h_doctor.service;

public final class ServiceState {
}
