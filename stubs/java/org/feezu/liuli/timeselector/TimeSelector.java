// Stand-in for the feezu TimeSelector library (not served by any registry): the app only declares a field of this type.
package org.feezu.liuli.timeselector;

public class TimeSelector {
}
