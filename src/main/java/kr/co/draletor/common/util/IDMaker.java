/*
 * Hands out increasing long IDs from one atomic counter, so threads sharing an instance each get
 * distinct values.
 */
package kr.co.draletor.common.util;

import java.util.concurrent.atomic.AtomicLong;

public class IDMaker {
    private AtomicLong counter = null;

    public IDMaker() {
        this.counter = new AtomicLong();
    }

    public IDMaker(long initialValue) {
        this.counter = new AtomicLong(initialValue);
    }

    public long newID() {
        // Returns the value before incrementing: a default maker yields 0, then 1.
        return this.counter.getAndIncrement();
    }

    public long getCurrentID() {
        // Reads without advancing, giving the ID the next newID call returns.
        return this.counter.get();
    }
}
