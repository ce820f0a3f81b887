// Stand-in for the UMP SDK's com.google.android.ump.FormError; none occurs, as consent is not
// required.
package com.google.android.ump;

public class FormError {
}
