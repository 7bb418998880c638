/*
 * Stand-in for TensorFlow Lite's Interpreter, whose native runtime can't load on the JVM here. It
 * checks that a model was mapped but can't run it: run() gives each row of the float[][] output
 * the whole score in class 0 and none in the others. For NsfwClassifier (two classes, unsafe when
 * score 1 >= 0.7) every photo then counts as safe; without the model no other answer can be had.
 */
package org.tensorflow.lite;

import java.nio.ByteBuffer;
import java.util.Arrays;

public final class Interpreter {

    public Interpreter(ByteBuffer model) {
        if (model.capacity() == 0) {
            throw new IllegalArgumentException("Model ByteBuffer should be non-empty.");
        }
    }

    public void run(Object input, Object output) {
        if (input == null) {
            throw new IllegalArgumentException("Input can't be null.");
        }
        for (float[] scores : (float[][]) output) {
            Arrays.fill(scores, 0f);
            scores[0] = 1f;
        }
    }
}
