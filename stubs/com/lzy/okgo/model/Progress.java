// Stand-in for OkGo's model.Progress (com.lzy.okgo), not served by any registry here: download progress.
package com.lzy.okgo.model;

/**
 * Only fraction exists here; OkGo's Progress also carries sizes, speed and status.
 */
public class Progress {

    /** Share of the body received so far, from 0 to 1. */
    public float fraction;
}
