/*
 * Checks that SingleLiveEvent hands each value to one observer only, and that it does not replay
 * an old value to an observer added later. The Owner class is a LifecycleOwner already in the
 * RESUMED state, so its observers are active as soon as they are added.
 */
package com.melsalia.gooseandroid.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SingleLiveEventTest {

    /**
     * The registry is left reachable so the test can move an owner to DESTROYED.
     */
    private static class Owner implements LifecycleOwner {
        final LifecycleRegistry registry = new LifecycleRegistry(this);

        Owner() {
            registry.setCurrentState(Lifecycle.State.RESUMED);
        }

        @Override
        public Lifecycle getLifecycle() {
            return registry;
        }
    }

    @Test
    public void deliversEachValueOnceToOneObserverAndNotAgainToALaterOne() {
        SingleLiveEvent<String> event = new SingleLiveEvent<>();
        List<String> first = new ArrayList<>();
        List<String> second = new ArrayList<>();
        Owner owner = new Owner();
        event.observe(owner, first::add);
        event.observe(owner, second::add);

        event.setValue("a");
        // Only the total is checked: exactly one of the two observers got "a", and the test does
        // not care which.
        assertEquals(1, first.size() + second.size());

        // A recreated view observes again: plain LiveData would hand it "a" once more.
        owner.registry.setCurrentState(Lifecycle.State.DESTROYED);
        List<String> later = new ArrayList<>();
        // A fresh owner is RESUMED at once, so plain LiveData would deliver "a" here; the list
        // stays empty.
        event.observe(new Owner(), later::add);
        assertTrue(later.isEmpty());

        event.setValue("b");
        // A value set after the new observer joins reaches it exactly once.
        assertEquals(Arrays.asList("b"), later);
    }
}
