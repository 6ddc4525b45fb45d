// Stand-in for the jzxiang TimePickerDialog library (not served by any registry): only the members this app calls.
package com.jzxiang.pickerview.data;

public enum Type {
    ALL
}
