// Stand-in for AndroidAutoSize (me.jessyan.autosize), not served by any registry here: marks an activity that keeps the system's own density.
package me.jessyan.autosize.internal;

public interface CancelAdapt {
}
