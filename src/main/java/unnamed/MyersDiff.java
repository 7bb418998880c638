/*
 * Diffs two lists given by a DiffCallback with a divide-and-conquer middle-snake search. Each
 * range popped from a stack is searched forward and backward in turn until the two fronts meet.
 * The meeting snake is recorded as a Diagonal, and the parts before and after it are pushed as new
 * ranges. Ranges with no snake go to a pool for reuse, and the sorted diagonals are passed with
 * both work arrays to DiffResult.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;

public abstract class MyersDiff {
    public static final OrderComparator ORDER_BY_START = new OrderComparator((byte) 3);

    public static DiffResult computeDiff(DiffCallback callback) {
        int newListSize = callback.getNewListSize();
        int oldListSize = callback.getOldListSize();
        ArrayList diagonals = new ArrayList<>();
        ArrayList stack = new ArrayList<>();
        Range initial = new Range();
        initial.oldStart = 0;
        initial.oldEnd = oldListSize;
        initial.newStart = 0;
        initial.newEnd = newListSize;
        stack.add(initial);
        // The arrays hold one slot per diagonal, indexed k plus center. For example, sizes 3 and 4
        // give ((8)/2<<1)+1 = 9 slots and center 4, which covers the largest index k+1+center = 8,
        // reached when d stops at 3.
        int size = ((newListSize + oldListSize + 1) / 2 << 1) + 1;
        int[] forward = new int[size];
        int center = size / 2;
        int[] backward = new int[size];
        ArrayList rangePool = new ArrayList<>();
        while (!stack.isEmpty()) {
            Range range = (Range) stack.remove(stack.size() - 1);
            Snake snake;
            search: {
                // A range that is empty on either axis has no snake to find, so it skips the
                // search and is returned to the pool.
                if (range.oldLength() >= 1 && range.newLength() >= 1) {
                    int oldLength = range.oldLength();
                    int max = (range.newLength() + oldLength + 1) / 2;
                    int oldStart = range.oldStart;
                    int first = 1 + center;
                    // Seeding diagonal 1 lets the d = 0 step, which reads slot k+1, start at the
                    // range start in the forward array and at its end in the backward array.
                    forward[first] = oldStart;
                    backward[first] = range.oldEnd;
                    for (int d = 0; d < max; d++) {
                        // With an odd length difference the fronts can only meet after a forward
                        // step, and with an even one only after a backward step, so each pass
                        // checks for overlap only in its own case.
                        boolean checkForward = Math.abs(range.oldLength() - range.newLength()) % 2 == 1;
                        int delta = range.oldLength() - range.newLength();
                        int low = -d;
                        int k = low;
                        // Forward pass along the diagonals -d..d
                        while (true) {
                            if (k > d) {
                                snake = null;
                                break;
                            }
                            int startX;
                            int x;
                            // Diagonal k is reached from k-1 with x plus one when k is d, or when
                            // k+1's front is no further out. Otherwise, and always at k = -d, it
                            // comes from k+1 with x unchanged.
                            if (k != low && (k == d || forward[k + 1 + center] <= forward[k - 1 + center])) {
                                startX = forward[k - 1 + center];
                                x = startX + 1;
                            } else {
                                startX = forward[k + 1 + center];
                                x = startX;
                            }
                            int newStart = range.newStart;
                            // On diagonal k, (x - oldStart) - (y - newStart) = k, which gives y.
                            // startY backs up one when the step came from k+1, so the snake
                            // includes that step.
                            int y = x - range.oldStart + newStart - k;
                            int startY;
                            if (d != 0 && x == startX) {
                                startY = y - 1;
                            } else {
                                startY = y;
                            }
                            // Extends the snake while areContentsTheSame holds at (x, y), staying
                            // inside the range.
                            for (; x < range.oldEnd && y < range.newEnd && callback.areContentsTheSame(x, y); x++, y++) {}
                            forward[k + center] = x;
                            if (checkForward) {
                                int backwardK = delta - k;
                                // A match needs the backward front on the mirrored diagonal delta
                                // - k to have reached x or further, and then the snake runs from
                                // (startX, startY) to (x, y).
                                if (backwardK >= low + 1 && backwardK <= d - 1 && backward[backwardK + center] <= x) {
                                    snake = new Snake();
                                    snake.startX = startX;
                                    snake.startY = startY;
                                    snake.endX = x;
                                    snake.endY = y;
                                    snake.reverse = false;
                                    break;
                                }
                            }
                            k += 2;
                        }
                        if (snake != null) {
                            break search;
                        }
                        boolean checkBackward = (range.oldLength() - range.newLength()) % 2 == 0;
                        int backwardDelta = range.oldLength() - range.newLength();
                        int bk = low;
                        // Backward pass along the diagonals -d..d
                        while (true) {
                            if (bk > d) {
                                snake = null;
                                break;
                            }
                            int startX;
                            int x;
                            // This mirrors the forward choice: x drops by one when coming from
                            // bk-1, and the snake walks toward the range start comparing x-1 and
                            // y-1.
                            if (bk != low && (bk == d || backward[bk + 1 + center] >= backward[bk - 1 + center])) {
                                startX = backward[bk - 1 + center];
                                x = startX - 1;
                            } else {
                                startX = backward[bk + 1 + center];
                                x = startX;
                            }
                            // On backward diagonal bk, (oldEnd - x) - (newEnd - y) = bk, which
                            // gives y.
                            int y = range.newEnd - (range.oldEnd - x - bk);
                            int startY = d != 0 && x == startX ? y + 1 : y;
                            for (; x > range.oldStart && y > range.newStart && callback.areContentsTheSame(x - 1, y - 1); x--, y--) {}
                            backward[bk + center] = x;
                            if (checkBackward) {
                                int forwardK = backwardDelta - bk;
                                // A meeting is found when the forward front on diagonal delta - bk
                                // has reached x, and the snake is stored start-first with reverse
                                // set.
                                if (forwardK >= low && forwardK <= d && forward[forwardK + center] >= x) {
                                    snake = new Snake();
                                    snake.startX = x;
                                    snake.startY = y;
                                    snake.endX = startX;
                                    snake.endY = startY;
                                    snake.reverse = true;
                                    break;
                                }
                            }
                            bk += 2;
                        }
                        if (snake != null) {
                            break search;
                        }
                    }
                }
                snake = null;
            }
            if (snake != null) {
                if (snake.length() > 0) {
                    int endY = snake.endY;
                    int startY = snake.startY;
                    int ySize = endY - startY;
                    int endX = snake.endX;
                    int startX = snake.startX;
                    int xSize = endX - startX;
                    // Equal extents give a pure diagonal from the start. Otherwise a forward snake
                    // drops its first step, moving its start one along y after a y step or one
                    // along x after an x step. A reverse snake starts at its stored start with
                    // length().
                    diagonals.add(ySize != xSize
                            ? snake.reverse ? new Diagonal(startX, startY, snake.length())
                            : ySize > xSize ? new Diagonal(startX, startY + 1, snake.length())
                            : new Diagonal(startX + 1, startY, snake.length()) : new Diagonal(startX, startY, xSize));
                }
                // The part before the snake uses a pooled Range when one is free, and the current
                // range object becomes the part after. That part is pushed last, so it is popped
                // first.
                Range before = rangePool.isEmpty() ? new Range() : (Range) rangePool.remove(rangePool.size() - 1);
                before.oldStart = range.oldStart;
                before.newStart = range.newStart;
                before.oldEnd = snake.startX;
                before.newEnd = snake.startY;
                stack.add(before);
                range.oldStart = snake.endX;
                range.newStart = snake.endY;
                stack.add(range);
            } else {
                rangePool.add(range);
            }
        }
        // Diagonals are found in stack order, not position order, so they are sorted before the
        // result is built.
        Collections.sort(diagonals, ORDER_BY_START);
        return new DiffResult(callback, diagonals, forward, backward);
    }
}
