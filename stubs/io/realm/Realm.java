// Stand-in for Realm (io.realm): Realm's native library runs only on Android and needs a Gradle
// bytecode transformer, so this in-process object store does the work here. Instances opened with
// the same file name share one store; change listeners are told on their own looper after each
// committed write. As in Realm, an instance is used only on the thread that opened it.
package io.realm;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.locks.ReentrantLock;
import java.util.function.Predicate;

/**
 * Data lives only in memory for the life of the process and nothing is written to the file path,
 * which serves only as the key that instances share a store by.
 */
public class Realm {
    private static final Map<String, Store> STORES = new HashMap<>();
    private static final ExecutorService ASYNC = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "realm-async");
        thread.setDaemon(true);
        return thread;
    });
    private static File directory;

    private final Store store;
    private final Thread thread = Thread.currentThread();

    private Realm(Store store) {
        this.store = store;
    }

    private void checkThread() {
        if (Thread.currentThread() != thread) {
            throw new IllegalStateException("Realm access from incorrect thread.");
        }
    }

    public static synchronized void init(Context context) {
        directory = context.getFilesDir();
    }

    public static synchronized Realm getInstance(RealmConfiguration configuration) {
        String path = new File(directory, configuration.name).getPath();
        return new Realm(STORES.computeIfAbsent(path, key -> new Store()));
    }

    public interface Transaction {
        void execute(Realm realm);

        interface OnSuccess {
            void onSuccess();
        }

        interface OnError {
            void onError(Throwable error);
        }
    }

    public void executeTransaction(Transaction transaction) {
        checkThread();
        store.lock.lock();
        try {
            // An exception from the transaction leaves its partial writes in place, unlike Realm,
            // which cancels the transaction.
            transaction.execute(this);
        } finally {
            store.lock.unlock();
        }
        for (Runnable listener : store.listeners) {
            listener.run();
        }
    }

    /** Runs the transaction on a background thread; the callbacks come back on the caller's looper. */
    public void executeTransactionAsync(Transaction transaction, Transaction.OnSuccess onSuccess,
                                        Transaction.OnError onError) {
        checkThread();
        Looper looper = Looper.myLooper();
        // A thread without a looper falls back to the main looper here, whereas Realm throws.
        Handler handler = new Handler(looper != null ? looper : Looper.getMainLooper());
        ASYNC.execute(() -> {
            try {
                new Realm(store).executeTransaction(transaction);
                handler.post(onSuccess::onSuccess);
            } catch (Throwable error) {
                handler.post(() -> onError.onError(error));
            }
        });
    }

    /**
     * Stores and returns the same object and needs no open transaction, unlike Realm, which
     * requires one and returns a managed copy.
     */
    public <E extends RealmObject> E copyToRealm(E object) {
        checkThread();
        store.lock.lock();
        try {
            object.store = store;
            store.objects.add(object);
        } finally {
            store.lock.unlock();
        }
        return object;
    }

    public <E> RealmQuery<E> where(Class<E> clazz) {
        checkThread();
        return new RealmQuery<>(store, clazz);
    }

    public void addChangeListener(RealmChangeListener<Realm> listener) {
        Handler handler = new Handler(Looper.myLooper());
        store.listeners.add(() -> handler.post(() -> listener.onChange(this)));
    }

    static final class Store {
        final ReentrantLock lock = new ReentrantLock();
        final List<RealmObject> objects = new ArrayList<>();
        final List<Runnable> listeners = new CopyOnWriteArrayList<>();

        void remove(RealmObject object) {
            lock.lock();
            try {
                objects.remove(object);
            } finally {
                lock.unlock();
            }
        }

        <E> List<E> rows(Class<E> clazz, List<Predicate<Object>> conditions) {
            lock.lock();
            try {
                List<E> rows = new ArrayList<>();
                for (RealmObject object : objects) {
                    if (clazz.isInstance(object) && conditions.stream().allMatch(c -> c.test(object))) {
                        rows.add(clazz.cast(object));
                    }
                }
                return rows;
            } finally {
                lock.unlock();
            }
        }
    }
}
