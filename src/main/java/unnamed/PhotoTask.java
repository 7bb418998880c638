/*
 * Runs one of three jobs chosen by kind: preparing a chosen photo for a slot, applying that result
 * on the UI thread, or attempting an upload. Kind 0 decodes the image, checks it for a face (first
 * slot only) and with a nudity classifier, scales it and saves it as JPEG. It then always posts a
 * kind 1 task carrying either an error text or the saved file. Kind 1 updates the CreateActivity's
 * slot, draft and button state. Kind 2 cleans the uploader's store, uploads or reschedules
 * depending on connectivity, and always runs the supplied completion Runnable.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.SystemClock;
import android.view.View;

import com.app.myfriend.CreateActivity;
import com.app.myfriend.R;
import com.app.myfriend._app;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.FutureTarget;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationException;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.tasks.Tasks;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.Objects;

/**
 * Задачи CreateActivity и выгрузки.
 * {@link #kind} выбирает тип: 0 — загрузка и проверка фото, 1 — показ результата на UI-потоке,
 * 2 — выгрузка через {@link UploadContext}.
 * Поля {@code data}/{@code payload} трактуются по значению {@code kind}.
 */
public final class PhotoTask implements Runnable {
    public final byte kind;
    public final Object owner;
    public final Object data;
    public final Object payload;
    /**
     * Index into the activity's photo arrays for kinds 0 and 1; for kind 2 it holds the request
     * id.
     */
    public final int slot;

    /** kind=0: owner=CreateActivity, data=Context, payload=Uri. */
    public PhotoTask(CreateActivity activity, Context context, Uri uri, int slot) {
        this.kind = 0;
        this.owner = activity;
        this.data = context;
        this.payload = uri;
        this.slot = slot;
    }

    /** kind=1: owner=CreateActivity, data=error(String), payload=File. */
    public PhotoTask(CreateActivity activity, int slot, String error, File file) {
        this.kind = 1;
        this.owner = activity;
        this.slot = slot;
        this.data = error;
        this.payload = file;
    }

    /** kind=2: owner=UploadContext, data=TransportContext, payload=Runnable. */
    public PhotoTask(UploadContext uploader, TransportContext target, int requestId, Runnable oExecution) {
        this.kind = 2;
        this.owner = uploader;
        this.data = target;
        this.slot = requestId;
        this.payload = oExecution;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                final CreateActivity activity = (CreateActivity) this.owner;
                final Context context = (Context) this.data;
                final Uri sourceUri = (Uri) this.payload;
                String error;
                File saved = null;
                try {
                    // 1) декодирование с ограничением 1280px
                    RequestManager requestManager = com.bumptech.glide.Glide.with(context);
                    RequestBuilder request = (RequestBuilder) ((RequestBuilder) requestManager.asBitmap()
                            .load(sourceUri)
                            .set(DownsampleStrategy.OPTION, DownsampleStrategy.CENTER_INSIDE))
                            .override(1280, 1280);
                    FutureTarget future = request.submit();
                    Bitmap decoded = (Bitmap) future.get();
                    // 2) для первого слота на фото должно быть лицо
                    error = null;
                    // Only slot 0 needs a face; an empty face list sets the face error and skips
                    // the nudity check, while other slots go straight to that check.
                    if (this.slot == 0) {
                        FaceOptions options = new FaceOptions();
                        FaceDetectorFactory faceDetector =
                                (FaceDetectorFactory) ComponentRegistry.getInstance().get(FaceDetectorFactory.class);
                        Objects.requireNonNull(faceDetector);
                        FaceScanner faceDetection = new FaceScanner(
                                (DetectorJob) faceDetector.detectors.obtain(options), faceDetector.executor, options);
                        ImageInput metadata = new ImageInput(decoded);
                        ImageInput.logCreation(-1, 1, SystemClock.elapsedRealtime(), decoded.getHeight(),
                                decoded.getWidth(), decoded.getAllocationByteCount());
                        List faces;
                        try {
                            faces = (List) Tasks.await(faceDetection.process(metadata));
                        } finally {
                            faceDetection.close();
                        }
                        if (faces.isEmpty()) {
                            error = activity.getString(R.string.cr_err_face);
                        }
                    }
                    // 3) валидация на обнажённость (клиентский NSFW-классификатор)
                    if (error == null) {
                        boolean safe = false;
                        try {
                            Bitmap half = decoded;
                            // классификатору передаётся изображение в ARGB_8888
                            Bitmap argb = half.getConfig() == Bitmap.Config.ARGB_8888 ? half : half.copy(Bitmap.Config.ARGB_8888, false);
                            if (argb != null && NsfwClassifier.isSafe(argb)) {
                                // A second pass checks the centred square crop. For a 1000x600
                                // image, side is 600 and the crop starts at x 200, y 0. Both
                                // passes must report safe.
                                int side = Math.min(argb.getWidth(), argb.getHeight());
                                Bitmap center = Bitmap.createBitmap(argb,
                                        (argb.getWidth() - side) / 2,
                                        (argb.getHeight() - side) / 2, side, side);
                                safe = NsfwClassifier.isSafe(center);
                            }
                        } catch (Exception ignored) {
                            // ошибка классификатора — фото не проходит проверку
                        }
                        // A classifier exception also lands here with safe still false, so the
                        // photo is rejected with the nudity message rather than the load error.
                        if (!safe) {
                            error = activity.getString(R.string.cr_err_nude);
                        }
                    }
                    if (error == null) {
                        // 4) масштаб до макс. 800px с сохранением пропорций
                        Bitmap resized = decoded;
                        int maxSide = 800;
                        int biggest = Math.max(resized.getWidth(), resized.getHeight());
                        // This step only downscales: a 1280x960 image gives a ratio of 800/1280 =
                        // 0.625 and becomes 800x600, while a 600x400 image is saved as is.
                        if (biggest > maxSide) {
                            float ratio = (float) maxSide / (float) biggest;
                            resized = Bitmap.createScaledBitmap(resized,
                                    Math.round(resized.getWidth() * ratio),
                                    Math.round(resized.getHeight() * ratio), true);
                        }
                        // 5) сохраняем во внутреннее хранилище
                        File targetDir = new File(activity.getFilesDir(), "create");
                        targetDir.mkdirs();
                        // The file name uses slot + 1, so slot 0 writes photo1.jpg, and a new
                        // photo for the same slot overwrites the old file.
                        File target = new File(targetDir, "photo" + (this.slot + 1) + ".jpg");
                        try (FileOutputStream fos = new FileOutputStream(target)) {
                            resized.compress(Bitmap.CompressFormat.JPEG, 85, fos);
                        }
                        // saved is set only after the JPEG is fully written. When any step throws,
                        // saved stays null and the error becomes the generic load message, so the
                        // kind 1 task always gets exactly one of error or file.
                        saved = target;
                    }
                } catch (Exception e) {
                    error = activity.getString(R.string.cr_err_load);
                }
                final String resultError = error;
                final File resultFile = saved;
                activity.runOnUiThread(new PhotoTask(activity, slot, resultError, resultFile));
                break;
            }
            case 1: {
                final CreateActivity activity = (CreateActivity) this.owner;
                final String error = (String) this.data;
                final File file = (File) this.payload;
                // Экран уже уничтожен — ничего не делаем
                if (activity.isDestroyed()) {
                    break;
                }
                activity.submitting = false;
                // Hides the slot's progress indicator whether or not the photo
                // was accepted.
                activity.photoProgressBars[this.slot].setVisibility(View.GONE);
                if (error != null) {
                    // On error the slot is reloaded without touching photoPaths, and then the
                    // message dialog is shown.
                    activity.loadPhotoSlot(this.slot);
                    _app.showMessageDialog(activity, activity.getString(R.string.cr_err_title), error);
                } else {
                    activity.photoPaths[this.slot] = file.getAbsolutePath();
                    activity.loadPhotoSlot(this.slot);
                    // On success the absolute path is stored before the slot is reloaded and the
                    // draft saved, so both see the new file.
                    activity.saveDraft();
                }
                // Runs in both branches, so the next button reflects the slot's current state.
                activity.updateNextButton();
                break;
            }
            case 2: {
                final UploadContext uploader = (UploadContext) this.owner;
                TransportContext request = (TransportContext) this.data;
                final int requestId = slot;
                final Runnable oExecution = (Runnable) this.payload;

                SynchronizationGuard requestQueue = (SynchronizationGuard) uploader.guard;
                try {
                    EventStore queue2 = (EventStore) uploader.eventStore;
                    Objects.requireNonNull(queue2);
                    // The store is cleaned under the guard before the connectivity check; a
                    // SynchronizationException sends the request to the scheduler with requestId + 1
                    // and false.
                    requestQueue.runCriticalSection(queue2::cleanUp);
                    Context context2 = (Context) uploader.context;
                    ConnectivityManager connectivityManager = (ConnectivityManager)
                            context2.getSystemService("connectivity");
                    NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                    // getActiveNetworkInfo returns null when there is no active network, so both
                    // the null case and the disconnected case lead to rescheduling under the guard
                    // instead of uploading.
                    if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                        uploader.upload(request, requestId);
                    } else {
                        requestQueue.runCriticalSection(() -> {
                            uploader.scheduler.schedule(request, requestId + 1);
                            return null;
                        });
                    }
                } catch (SynchronizationException interruptedException) {
                    ((WorkScheduler) uploader.scheduler).schedule(request, requestId + 1, false);
                } finally {
                    // Runs on every path, including an exception other than SynchronizationException,
                    // so the caller's completion callback always fires.
                    oExecution.run();
                }
                break;
            }
        }
    }
}
