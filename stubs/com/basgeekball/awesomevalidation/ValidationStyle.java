// Stand-in for com.basgeekball.awesomevalidation.ValidationStyle: only BASIC (errors shown with setError) is used.
package com.basgeekball.awesomevalidation;

public enum ValidationStyle {
    BASIC
}
