// Stand-in for the Bukkit API, which no registry serves.
package org.bukkit;

public final class Bukkit {
    public static Scheduler getScheduler() {
        return new Scheduler();
    }

    public static final class Scheduler {
        public void runTaskAsynchronously(Object plugin, Runnable task) {
            new Thread(task).start();
        }

        /**
         * This runs at once on the calling thread, unlike Bukkit, which queues the task for the
         * main thread.
         */
        public void runTask(Object plugin, Runnable task) {
            task.run();
        }
    }
}
