// Part of the stand-in for the game SDK (me.zhuque.sdktool): a value that tells its callbacks when
// it changes.
package me.zhuque.sdktool.utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class TNotifyValue<T> {
    public interface Callback<T> {
        void onValueChanged(T oldValue, T newValue);
    }

    private final List<Callback<T>> callbacks = new ArrayList<>();
    private T value;

    public TNotifyValue(T value) {
        this.value = value;
    }

    public T getValue() {
        return value;
    }

    public void setValue(T newValue) {
        T oldValue = value;
        if (Objects.equals(oldValue, newValue)) {
            return;
        }
        value = newValue;
        for (Callback<T> callback : new ArrayList<>(callbacks)) {
            callback.onValueChanged(oldValue, newValue);
        }
    }

    public void addCallback(Callback<T> callback) {
        callbacks.add(callback);
    }

    public void removeCallback(Callback<T> callback) {
        callbacks.remove(callback);
    }
}
