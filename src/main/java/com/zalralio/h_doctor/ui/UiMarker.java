/*
 * Declares an empty package-private interface with no methods or constants.
 */
package com.zalralio.h_doctor.ui;

interface UiMarker {
}
