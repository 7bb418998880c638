/*
 * Bundles many small callbacks into one class, and its type byte picks the behaviour where an
 * interface method has variants. Static helpers parse a JSON message into a ParsedPayload and make
 * short random ids. Instance methods write ByteBuffers to files, copy a cached buffer into a
 * byte-array resource, create model loaders and factories, turn a finished Task into a Bundle or
 * an IOException, and register encoders. Only createLoader and createFactory switch on type, and
 * initialize keeps one shared instance with type 0.
 */
package unnamed;

import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executor;

import com.bumptech.glide.load.Encoder;
import com.bumptech.glide.load.Options;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.Messages.*;

public final class TypedHandler implements ComponentFactory, FlowSource, Encoder, ResourceTranscoder, Releaser, LoaderFactory, Invocable {


    public static final TypedHandler TYPE_1 = new TypedHandler((byte) 1);
    public static final TypedHandler TYPE_2 = new TypedHandler((byte) 2);
    public static final TypedHandler TYPE_3 = new TypedHandler((byte) 3);
    public static final TypedHandler TYPE_16 = new TypedHandler((byte) 16);

    /**
     * Read only by createLoader, which treats 11 specially, and createFactory, which treats 1
     * specially; every other value takes the default branch.
     */
    public final byte type;

    public TypedHandler(byte type) {
        this.type = type;
    }

    /**
     * Set lazily by initialize and null until that runs.
     */
    public static TypedHandler sInstance;

    /**
     * Expects an object with a string "name" and an object "data"; if either is missing,
     * JSONException is thrown. Every data value is stored as its toString() text, so the number 5
     * becomes "5" and a nested object becomes its JSON text.
     */
    public static ParsedPayload parseJsonPayload(String source, String json) throws JSONException {

        JSONObject rawMessage = new JSONObject(json);

        String type = rawMessage.getString("name");

        JSONObject dataObj = rawMessage.getJSONObject("data");

        ArrayList<Pair> dataList = new ArrayList<>();
        Iterator<String> keys = dataObj.keys();
        while (keys.hasNext()) {

            String key = keys.next();
            Object value = dataObj.get(key);
            dataList.add(new Pair(key, value.toString()));
        }

        // MapUtils.toMap turns the pairs into the payload map; the keys are already unique because
        // they come from one JSONObject.
        Map data = MapsKt.toMap((Iterable) dataList);

        return new ParsedPayload(source, type, data);
    }

    /**
     * Returns a 22-character id built from 128 random UUID bits plus a fixed marker nibble.
     */
    public static String generateId() {

        UUID uuid = UUID.randomUUID();
        // Holds 17 bytes: 16 for the UUID and one spare slot at the end.
        ByteBuffer byteBuffer = ByteBuffer.wrap(new byte[17]);
        byteBuffer.putLong(uuid.getMostSignificantBits());
        byteBuffer.putLong(uuid.getLeastSignificantBits());

        byte[] rawBytes = byteBuffer.array();
        // Move the original first byte to the end, then force the first byte's high nibble to 0x7
        rawBytes[16] = rawBytes[0];

        // The low nibble is kept, so byte 0 lies in 0x70..0x7F and the first character is always
        // c, d, e or f.
        byte ut = (byte) (rawBytes[0] & 0x0F);
        ut |= 112;
        rawBytes[0] = ut;

        // Flags 11 combine URL_SAFE, NO_WRAP and NO_PADDING, so the 17 bytes give 23 characters
        // with no '=' or line break.
        byte[] fullB64 = Base64.encode(rawBytes, 11);

        String encoded = new String(fullB64, Charset.defaultCharset());

        // The 22 characters hold 132 bits: all 16 leading bytes and the top half of byte 16. The
        // 23rd character, which carries only its low 4 bits, is dropped.
        return encoded.substring(0, 22);
    }

    /**
     * Synchronized so concurrent first calls create only one instance; later calls do nothing.
     */
    public static synchronized void initialize() {
        if (sInstance == null) {
            sInstance = new TypedHandler((byte) 0);
        }
    }

    /**
     * Always returns null, so callers get no file for any key.
     */
    @Override
    public File getFile(CacheKey id) {
        return null;
    }

    /**
     * data must be a ByteBuffer, or the cast throws ClassCastException. An IOException from the
     * write is not rethrown: it is logged when debug logging is enabled and reported by returning
     * false.
     */
    @Override
    public boolean encode(Object data, File file, Options options) {

        ByteBuffer payload = (ByteBuffer) data;
        boolean success = true;
        try {
            FileBuffers.writeBufferToFile(payload, file);

        } catch (IOException e) {
            success = false;
            if (Log.isLoggable("ByteBufferEncoder", Log.DEBUG)) {
                Log.d("ByteBufferEncoder", "Failed to write data", e);
            }
        }

        return success;
    }

    /**
     * Turns a cached buffer into a ByteArrayResource that holds an array of exactly limit() bytes.
     */
    @Override
    public CacheEntry transcode(CacheEntry toTranscode, Options options) {

        ByteBufferHolder byteBufferHolder = (ByteBufferHolder) toTranscode.get();
        // Reaches the payload through the holder chain and takes a read-only view, so the later
        // position change does not move the source buffer's position.
        ByteBuffer byteBuffer = byteBufferHolder.wrapper.holder.payload.buffer.asReadOnlyBuffer();

        BufferView util = null;
        // A view from asReadOnlyBuffer reports isReadOnly() as true, so util stays null here and
        // the backing array is not handed out directly.
        if (!byteBuffer.isReadOnly() && byteBuffer.hasArray()) {
            util = new BufferView(byteBuffer.array(), byteBuffer.arrayOffset(), byteBuffer.limit());
        }

        byte[] data = null;
        // The backing array would be reused only when the view starts at offset 0 and spans the
        // whole array.
        if (util != null && util.offset == 0 && util.limit == (((byte[]) util.array).length)) {
            data = byteBuffer.array();
        } else {

            // Copies from index 0 up to limit, whatever the source's current position; a buffer
            // with limit 10 yields a 10-byte array.
            ByteBuffer copy = byteBuffer.asReadOnlyBuffer();
            byte[] data1 = new byte[copy.limit()];
            copy.position(0);
            copy.get(data1);
            data = data1;
        }

        return new ByteArrayResource(data);
    }

    /**
     * Does nothing: this class keeps no per-key state to release.
     */
    @Override
    public void release(CacheKey key, BackendDependencies dependencies) {
    }

    /**
     * Type 11 builds a UriFileLoader over the Uri-to-AssetFileDescriptor loader. Every other type
     * wraps the UrlModel-to-InputStream loader in a StreamLoader.
     */
    @Override
    public ModelLoader createLoader(BackendDependencies multiFactory) {

        ModelLoader addendasLoader = null;
        switch (type) {

            default:

                ModelLoader urlLoader = multiFactory.getLoader(UrlModel.class, InputStream.class);
                addendasLoader = new StreamLoader(urlLoader);
                break;

            case 11:

                ModelLoader uriLoader = multiFactory.getLoader(Uri.class, AssetFileDescriptor.class);
                addendasLoader = new UriFileLoader(uriLoader, (byte) 0);
                break;
        }

        return addendasLoader;
    }

    /**
     * Type 1 fetches the Executor bound under ThreadPool and wraps it in ExecutorWrapper. Every
     * other type wraps the ProfileInstallerAdapter singleton.
     */
    @Override
    public Object createFactory(Lazy lazy) {

        Object holder = null;

        switch (type) {

            default:

                holder = new WrapperFactory(lazy.getSingleton(ProfileInstallerAdapter.class));
                break;

            case 1:

                Object executor = lazy.get(new InterfaceKey(ThreadPool.class, Executor.class));
                // getClass() null-checks the executor, so a missing binding fails here rather than
                // inside the wrapper.
                executor.getClass();
                Executor io = (Executor) executor;
                holder = new ExecutorWrapper(io);
                break;
        }

        return holder;
    }

    /**
     * On success, returns the task result cast to Bundle. Otherwise it logs the error when Rpc
     * debug logging is enabled and throws an IOException with the message SERVICE_NOT_AVAILABLE.
     */
    @Override
    public Object call(Task completedTask) throws IOException {

        Object finalObj = null;

        boolean isComplete = completedTask.isSuccessful();
        if (isComplete) {

            Bundle result = (Bundle) completedTask.getResult();
            finalObj = result;
        } else
        {

            if (Log.isLoggable("Rpc", Log.DEBUG)) {
                String message = "Error making request: ".concat(String.valueOf(completedTask.getException()));
                android.util.Log.d("Rpc", message);
            }

            String errorMessage = "SERVICE_NOT_AVAILABLE";
            // The task's exception becomes the cause, so callers can still reach the underlying
            // failure.
            Exception e = completedTask.getException();
            IOException io = new IOException(errorMessage, e);
            throw io;
        }

        return finalObj;
    }

    /**
     * Registers one encoder singleton per message class with the given registry. A message class
     * gets an encoder from this method only through its own register call here.
     */
    public final void registerTypeAdapters(AdapterRegistry registry) {

        registry.register(Message1.class, Message1Encoder.INSTANCE);
        registry.register(Message2.class, Message2Encoder.INSTANCE);
        registry.register(Message3.class, Message3Encoder.INSTANCE);
        registry.register(Message4.class, Message4Encoder.INSTANCE);
        registry.register(Message5.class, Message5Encoder.INSTANCE);
        registry.register(Message6.class, Message6Encoder.INSTANCE);
        registry.register(Message7.class, Message7Encoder.INSTANCE);
        registry.register(Message8.class, Message8Encoder.INSTANCE);
        registry.register(Message9.class, Message9Encoder.INSTANCE);
        registry.register(Message10.class, Message10Encoder.INSTANCE);
        registry.register(Message11.class, Message11Encoder.INSTANCE);
        registry.register(Message12.class, Message12Encoder.INSTANCE);
        registry.register(Message13.class, Message13Encoder.INSTANCE);
        registry.register(Message14.class, Message14Encoder.INSTANCE);
        registry.register(Message15.class, Message15Encoder.INSTANCE);
        registry.register(Message16.class, Message16Encoder.INSTANCE);
        registry.register(Message17.class, Message17Encoder.INSTANCE);
        registry.register(Message18.class, Message18Encoder.INSTANCE);
        registry.register(Message19.class, Message19Encoder.INSTANCE);
        registry.register(Message20.class, Message20Encoder.INSTANCE);
        registry.register(Message21.class, Message21Encoder.INSTANCE);
        registry.register(Message22.class, Message22Encoder.INSTANCE);
        registry.register(Message23.class, Message23Encoder.INSTANCE);
        registry.register(Message24.class, Message24Encoder.INSTANCE);
        registry.register(Message25.class, Message25Encoder.INSTANCE);
        registry.register(Message26.class, Message26Encoder.INSTANCE);
        registry.register(Message27.class, Message27Encoder.INSTANCE);
        registry.register(Message28.class, Message28Encoder.INSTANCE);
        registry.register(Message29.class, Message29Encoder.INSTANCE);
        registry.register(Message30.class, Message30Encoder.INSTANCE);
        registry.register(Message31.class, Message31Encoder.INSTANCE);
        registry.register(Message32.class, Message32Encoder.INSTANCE);
        registry.register(Message33.class, Message33Encoder.INSTANCE);
        registry.register(Message34.class, Message34Encoder.INSTANCE);
        registry.register(Message35.class, Message35Encoder.INSTANCE);
        registry.register(Message36.class, Message36Encoder.INSTANCE);
        registry.register(Message37.class, Message37Encoder.INSTANCE);
        registry.register(Message38.class, Message38Encoder.INSTANCE);
        registry.register(Message39.class, Message39Encoder.INSTANCE);
        registry.register(Message40.class, Message40Encoder.INSTANCE);
        registry.register(Message41.class, Message41Encoder.INSTANCE);
        registry.register(Message42.class, Message42Encoder.INSTANCE);
        registry.register(Message43.class, Message43Encoder.INSTANCE);
        registry.register(Message44.class, Message44Encoder.INSTANCE);
        registry.register(Message45.class, Message45Encoder.INSTANCE);
        registry.register(Message46.class, Message46Encoder.INSTANCE);
        registry.register(Message47.class, Message47Encoder.INSTANCE);
        registry.register(Message48.class, Message48Encoder.INSTANCE);
        registry.register(Message49.class, Message49Encoder.INSTANCE);
        registry.register(Message50.class, Message50Encoder.INSTANCE);
        registry.register(Message51.class, Message51Encoder.INSTANCE);
        registry.register(Message52.class, Message52Encoder.INSTANCE);
        registry.register(Message53.class, Message53Encoder.INSTANCE);
        registry.register(Message54.class, Message54Encoder.INSTANCE);
        registry.register(Message55.class, Message55Encoder.INSTANCE);
        registry.register(Message56.class, Message56Encoder.INSTANCE);
        registry.register(Message57.class, Message57Encoder.INSTANCE);
        registry.register(Message58.class, Message58Encoder.INSTANCE);
        registry.register(Message59.class, Message59Encoder.INSTANCE);
        registry.register(Message60.class, Message60Encoder.INSTANCE);
        registry.register(Message61.class, Message61Encoder.INSTANCE);
        registry.register(Message62.class, Message62Encoder.INSTANCE);
        registry.register(Message63.class, Message63Encoder.INSTANCE);
        registry.register(Message64.class, Message64Encoder.INSTANCE);
        registry.register(Message65.class, Message65Encoder.INSTANCE);
        registry.register(Message66.class, Message66Encoder.INSTANCE);
        registry.register(Message67.class, Message67Encoder.INSTANCE);
        registry.register(Message68.class, Message68Encoder.INSTANCE);
        registry.register(Message69.class, Message69Encoder.INSTANCE);
        registry.register(Message70.class, Message70Encoder.INSTANCE);
        registry.register(Message71.class, Message71Encoder.INSTANCE);
        registry.register(Message72.class, Message72Encoder.INSTANCE);
        registry.register(Message73.class, Message73Encoder.INSTANCE);
        registry.register(Message74.class, Message74Encoder.INSTANCE);
        registry.register(Message75.class, Message75Encoder.INSTANCE);
        registry.register(Message76.class, Message76Encoder.INSTANCE);
        registry.register(Message77.class, Message77Encoder.INSTANCE);
        registry.register(Message78.class, Message78Encoder.INSTANCE);
        registry.register(Message79.class, Message79Encoder.INSTANCE);
        registry.register(Message80.class, Message80Encoder.INSTANCE);
        registry.register(Message81.class, Message81Encoder.INSTANCE);
        registry.register(Message82.class, Message82Encoder.INSTANCE);
        registry.register(Message83.class, Message83Encoder.INSTANCE);
        registry.register(Message84.class, Message84Encoder.INSTANCE);
        registry.register(Message85.class, Message85Encoder.INSTANCE);
        registry.register(Message86.class, Message86Encoder.INSTANCE);
        registry.register(Message87.class, Message87Encoder.INSTANCE);
        registry.register(Message88.class, Message88Encoder.INSTANCE);
        registry.register(Message89.class, Message89Encoder.INSTANCE);
        registry.register(Message90.class, Message90Encoder.INSTANCE);
        registry.register(Message91.class, Message91Encoder.INSTANCE);
        registry.register(Message92.class, Message92Encoder.INSTANCE);
        registry.register(Message93.class, Message93Encoder.INSTANCE);
        registry.register(Message94.class, Message94Encoder.INSTANCE);
        registry.register(Message95.class, Message95Encoder.INSTANCE);
        registry.register(Message96.class, Message96Encoder.INSTANCE);
        registry.register(Message97.class, Message97Encoder.INSTANCE);
        registry.register(Message98.class, Message98Encoder.INSTANCE);
        registry.register(Message99.class, Message99Encoder.INSTANCE);
        registry.register(Message100.class, Message100Encoder.INSTANCE);
        // TypeTokens is registered here as well, between Message100 and Message101, with its own
        // encoder.
        registry.register(TypeTokens.class, TypeTokensEncoder.INSTANCE);
        registry.register(Message101.class, Message101Encoder.INSTANCE);
        registry.register(Message102.class, Message102Encoder.INSTANCE);
        registry.register(Message103.class, Message103Encoder.INSTANCE);
        registry.register(Message104.class, Message104Encoder.INSTANCE);
        registry.register(Message105.class, Message105Encoder.INSTANCE);
        registry.register(Message106.class, Message106Encoder.INSTANCE);
        registry.register(Message107.class, Message107Encoder.INSTANCE);
        registry.register(Message108.class, Message108Encoder.INSTANCE);
        registry.register(Message109.class, Message109Encoder.INSTANCE);
        registry.register(Message110.class, Message110Encoder.INSTANCE);
        registry.register(Message111.class, Message111Encoder.INSTANCE);
        registry.register(Message112.class, Message112Encoder.INSTANCE);
        registry.register(Message113.class, Message113Encoder.INSTANCE);
        registry.register(Message114.class, Message114Encoder.INSTANCE);
        registry.register(Message115.class, Message115Encoder.INSTANCE);
        registry.register(Message116.class, Message116Encoder.INSTANCE);
        registry.register(Message117.class, Message117Encoder.INSTANCE);
        registry.register(Message118.class, Message118Encoder.INSTANCE);
        registry.register(Message119.class, Message119Encoder.INSTANCE);
        registry.register(Message120.class, Message120Encoder.INSTANCE);
        registry.register(Message121.class, Message121Encoder.INSTANCE);

    }
}
