/*
 * j appends tasks to d.
 */
package t2;

import java.util.ArrayDeque;

/**
 * Stand-in (stubs/) for an obfuscated library class: an owner whose task queue d takes work
 * through j.
 */
public class l_2 {
    public final a_2 d = new a_2();

    public static final class a_2 extends ArrayDeque<Runnable> {
        public void j(Runnable task) {
            add(task);
        }
    }
}
