/*
 * Checks that SegmentationHelper runs its analyzer on a thread other than the caller's, returns a
 * new bitmap with the background made transparent, reports an unreadable bitmap through onError,
 * and stops and drops its analyzer after each result. Every test goes through segment(), which
 * passes a Result callback to the shared helper and waits on its latch until onSuccess or onError
 * fires. The analyzer is static state shared by all tests, so it is cleared before each one.
 */
package app.cutout.segment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.huawei.hms.mlsdk.imgseg.MLImageSegmentationAnalyzer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class SegmentationHelperTest {

    /**
     * Records what the helper reports. The latch opens on success or on error, so segment()
     * returns in both cases; onStart only notes the thread it ran on.
     */
    public static class Result implements SegmentationCallback {
        public final CountDownLatch done = new CountDownLatch(1);
        public Thread startThread;
        public Bitmap bitmap;
        public String error;

        @Override
        public void onStart() {
            startThread = Thread.currentThread();
        }

        @Override
        public void onSuccess(Bitmap bitmap) {
            this.bitmap = bitmap;
            done.countDown();
        }

        @Override
        public void onError(String errorMsg) {
            error = errorMsg;
            done.countDown();
        }
    }

    /**
     * Setting null here means no test inherits the counting analyzer installed by another test.
     */
    @Before
    public void forgetTheAnalyzer() {
        SegmentationHelper.setAnalyzer(null);
    }

    public static Result segment(Bitmap bitmap) throws InterruptedException {
        Result result = new Result();
        SegmentationHelper.getInstance().segment(bitmap, result);
        // Fails the test instead of hanging if neither callback arrives within ten seconds.
        assertTrue(result.done.await(10, TimeUnit.SECONDS));
        return result;
    }

    /** A red square on a white background. */
    public static Bitmap picture() {
        // In this 6x6 white bitmap only the four pixels with x and y in 2..3 are red, so clearing
        // every pixel coloured like the top-left one leaves exactly those four.
        Bitmap picture = Bitmap.createBitmap(6, 6, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.WHITE);
        for (int x = 2; x < 4; x++) {
            for (int y = 2; y < 4; y++) {
                picture.setPixel(x, y, Color.RED);
            }
        }
        return picture;
    }

    @Test
    public void segmentKeepsTheShapeAndClearsTheBackgroundOffTheCallingThread() throws Exception {
        Bitmap picture = picture();
        Result result = segment(picture);

        assertNull(result.error);
        // onStart must have run off the test's own thread.
        assertNotSame(Thread.currentThread(), result.startThread);
        assertEquals(Color.TRANSPARENT, result.bitmap.getPixel(0, 0));
        assertEquals(Color.TRANSPARENT, result.bitmap.getPixel(5, 1));
        assertEquals(Color.RED, result.bitmap.getPixel(2, 3));
        // The input pixel is still white, so clearing the background must not alter the caller's
        // bitmap.
        assertEquals(Color.WHITE, picture.getPixel(0, 0));
    }

    @Test
    public void anUnreadableBitmapGivesAnError() throws Exception {
        Bitmap picture = picture();
        // A recycled bitmap can't be read, so the analysis fails with IllegalArgumentException,
        // and the error text must start with the helper's prefix followed by that exception.
        picture.recycle();
        Result result = segment(picture);

        assertNull(result.bitmap);
        assertTrue(result.error, result.error.startsWith("segmentationanalyzerErr: java.lang.IllegalArgumentException"));
    }

    /** Waits for the handler to stop and drop the analyzer, which it does after the callback. */
    public static void awaitRelease() throws InterruptedException {
        // Polls every 10 ms for up to 500 tries, about five seconds, because the analyzer is
        // released only after the callback has already opened the latch.
        for (int i = 0; i < 500 && SegmentationHelper.getAnalyzer() != null; i++) {
            Thread.sleep(10);
        }
        assertNull(SegmentationHelper.getAnalyzer());
    }

    @Test
    public void theAnalyzerIsStoppedAndDroppedAfterEachResultSoTheNextRequestWorks() throws Exception {
        final AtomicInteger stops = new AtomicInteger();
        // Counts calls to stop() but still calls the real stop, so the analyzer is also marked
        // stopped.
        SegmentationHelper.setAnalyzer(new MLImageSegmentationAnalyzer() {
            @Override
            public void stop() throws IOException {
                stops.incrementAndGet();
                super.stop();
            }
        });
        segment(picture());
        awaitRelease();
        Bitmap recycled = picture();
        recycled.recycle();
        // The counting analyzer was dropped after the first result, so this failing request runs
        // on another analyzer, and the count below stays at 1.
        segment(recycled);
        awaitRelease();
        assertEquals(1, stops.get());

        // A request made after a failed one still succeeds, so the failure also leaves no stopped
        // analyzer behind.
        Result next = segment(picture());
        assertNull(next.error);
        assertEquals(Color.RED, next.bitmap.getPixel(2, 2));
    }
}
