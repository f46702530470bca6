/*
 * Running it removes it from a.d.
 */
package l2;

/**
 * Stand-in (stubs/) for an obfuscated library class: the task that DeferredAction queues for a
 * t2.l_2 owner; running it takes it off the owner's queue.
 */
public final class c_2 implements Runnable {
    public final t2.l_2 a;

    public c_2(t2.l_2 owner) {
        this.a = owner;
    }

    @Override
    public void run() {
        a.d.remove(this);
    }
}
