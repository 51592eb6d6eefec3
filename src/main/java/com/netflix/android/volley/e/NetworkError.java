/*
 * Wraps an input stream so that reads through read(byte[]) are held to a byte-rate limit by
 * sleeping the reading thread. The limit, window and sample counters are static and guarded by one
 * lock, so all wrapped streams share one budget. wrap returns the stream unchanged while the limit
 * is -1, so setRateLimit must come first. Other methods forward without throttling.
 */
package com.netflix.android.volley.e;

import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

/**
 * An input stream that throttles the stream.
 */
public final class NetworkError extends InputStream {
  private final InputStream stream;
  /**
   * -1 disables throttling; otherwise the limit in bytes per second.
   */
  private static long rateLimit = -1;
  private static long threshold = -25 / TimeUnit.SECONDS.toMillis(1);
  private static long bytesInWindow = 0;
  private static long windowStart = 0;
  private static final Object lock = new Object();
  private static long lastSampleTime = 0;
  private static long sampleBytes = 0;

  public static InputStream wrap(InputStream stream) {
    if (rateLimit == -1)
      return stream;
    return new NetworkError(stream);
  }

  private NetworkError(InputStream stream) {
    this.stream = stream;
  }

  public static void setRateLimit(long n) {
    if (n != -1) {
      // Divides by 8 to get bytes; threshold is the bytes allowed per 25 ms window, e.g. n =
      // 800000 gives 100000 bytes/s and threshold 2500, at least 1.
      rateLimit = n / 8;
      threshold = Math.max(1, rateLimit * 25/TimeUnit.SECONDS.toMillis(1));
    }
    else
      rateLimit = n;
  }

  @Override public final int read() throws IOException {
    return stream.read();
  }

  @Override
  public final int read(byte[] buffer) throws IOException {
    int ret = stream.read(buffer);
    if (ret < 0)
      return ret;

    // Checked per call, so a limit reset to -1 also stops throttling on streams wrapped earlier.
    if (rateLimit == -1)
      return ret;
    synchronized (lock) {
      long now = System.currentTimeMillis();
      sampleBytes += ret;

      bytesInWindow += ret;
      if (windowStart == 0)
        windowStart = now;
      if (bytesInWindow > threshold) {
	// we have read bytesInWindow worth of data.
	// Based on the rate limit, we should have taken bytesInWindow/rateLimit seconds.
        now = System.currentTimeMillis();
        long elapsed = now - windowStart;
        // Time the window's bytes should take: 5000 bytes over threshold 2500 gives 50 ms.
        long desiredElapsed = bytesInWindow * 25/threshold;
        // so we have to wait for
        long delta = desiredElapsed - elapsed;
        // but wait, regardless of the delta, if our current rate is below rateLimit, don't sleep
        elapsed = now - lastSampleTime;
        // If the rate over the current one-second sample is within the limit, the sleep is
        // skipped.
        if (elapsed > 0 && sampleBytes > 0) {
          double d = 1000*sampleBytes/elapsed;
          if (d <= (double)rateLimit)
            delta = 0;
        }
        try {
          if (delta > 0)
            Thread.sleep(delta);
        } catch (InterruptedException e) {
          e.printStackTrace();
          // Restores the interrupt flag so callers still see the interruption.
          Thread.currentThread().interrupt();
        }
        // The next read opens a new window timed from its own arrival.
        bytesInWindow = 0;
        windowStart = 0;
      }

      now = System.currentTimeMillis();
      if (now - lastSampleTime >= 1000) {
        lastSampleTime = now;
        sampleBytes = 0;
      }
    }

    return ret;
  }

  @Override
  public final int read(byte[] buffer, int offset, int length)
      throws IOException {
    return stream.read(buffer, offset, length);
  }

  @Override
  public final long skip(long byteCount) throws IOException {
    return stream.skip(byteCount);
  }

  @Override
  public final int available() throws IOException {
    return stream.available();
  }

  @Override
  public final void close() throws IOException {
    stream.close();
  }

  @Override
  public final synchronized void mark(int readLimit) {
    stream.mark(readLimit);
  }

  @Override
  public final synchronized void reset() throws IOException {
    stream.reset();
  }

  @Override
  public final boolean markSupported() {
    return stream.markSupported();
  }
  
  @Override
  public final String toString() {
    return stream.toString();
  }
}
