/*
 * Checks CombinedLiveData, which merges two LiveData sources through a combiner. Each time either
 * source changes, the combiner runs with the newest value of both. Its set of sources is fixed at
 * construction.
 */
package com.melsalia.gooseandroid.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import androidx.lifecycle.MutableLiveData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CombinedLiveDataTest {

    @Test
    public void recombinesOnEachSourceWithTheOthersLatestValue() {
        MutableLiveData<String> email = new MutableLiveData<>();
        MutableLiveData<String> password = new MutableLiveData<>();
        CombinedLiveData<String, String, String> combined =
                new CombinedLiveData<>(email, password, (e, p) -> e + "/" + p);
        // An observer keeps the combined value active; without one the sources would not be
        // followed and getValue would stay null.
        combined.observeForever(value -> { });

        email.setValue("a");
        // Password has no value yet, so the combiner gets null and string concatenation gives
        // "a/null".
        assertEquals("a/null", combined.getValue());
        password.setValue("1");
        assertEquals("a/1", combined.getValue());
        email.setValue("b");
        assertEquals("b/1", combined.getValue());
    }

    @Test
    public void refusesOtherSources() {
        CombinedLiveData<String, String, String> combined = new CombinedLiveData<>(
                new MutableLiveData<>(), new MutableLiveData<>(), (e, p) -> e + p);
        MutableLiveData<String> other = new MutableLiveData<>();
        // Adding or removing any other source throws UnsupportedOperationException.
        assertThrows(UnsupportedOperationException.class, () -> combined.addSource(other, v -> { }));
        assertThrows(UnsupportedOperationException.class, () -> combined.removeSource(other));
    }
}
