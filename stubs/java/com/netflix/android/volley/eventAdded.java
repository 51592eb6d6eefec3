// Stand-in for the Volley fork's dispatcher type, as the queue's dispatcher factory returns it.
package com.netflix.android.volley;

public interface eventAdded {
    void start();

    void quit();
}
