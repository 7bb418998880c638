/*
 * Turns a Discount's coupons into a CouponState, keeping the list-visibility flag of the state
 * passed in. Each coupon variant maps its items through the converter. Unlocked or locked lists
 * become NotSelectedState. Unlocked or locked selections become SelectedState when the chosen
 * coupon's id is among the items, and otherwise fall back to NotSelectedState. A null discount, an
 * empty list or NoCoupons yields EmptyCouponState.INSTANCE.
 */
package unnamed;

import java.util.ArrayList;
import java.util.NoSuchElementException;

public final class StateMapper {
    public final CouponConverter converter;

    public StateMapper(CouponConverter converter) {
        this.converter = converter;
    }

    /**
     * stateFallback is only read for isListVisible, and must be non-null whenever discount is
     * non-null.
     */
    public final CouponState mapState(Discount discount, CouponState stateFallback) {
        if (discount != null) {
            boolean listVisible = stateFallback.isListVisible();
            Coupons coupons = discount.coupons;
            boolean isUnlocked = coupons instanceof UnlockedCoupons;
            // index is shared by the locked-list loop and the locked-selection search; each starts
            // it at 0, and the two branches never run in the same call.
            int index = 0;
            CouponConverter converter = this.converter;
            if (!isUnlocked) {
                CouponState result;
                if (coupons instanceof UnlockedSelection) {
                    UnlockedSelection selection = (UnlockedSelection) coupons;
                    ArrayList items = selection.items;
                    // All items are converted before the selection search, so the converted list
                    // serves either result.
                    ArrayList converted = new ArrayList<>(CollectionUtils.sizeOrDefault(items));
                    int size = items.size();
                    int i = 0;
                    while (i < size) {
                        Object item = items.get(i);
                        i++;
                        converted.add(converter.convert((CouponItem) item));
                    }
                    Object outcome;
                    try {
                        // The whole lookup sits inside the try, so an unwrap failure, a missing id
                        // or a converter exception all end as ResultFailure.
                        SelectedCoupon chosen = (SelectedCoupon) LogUtils.unwrap(selection.choice);
                        int count = items.size();
                        int j = 0;
                        Object match;
                        // Linear search for the first item whose id equals the chosen id. For
                        // example, with ids a, b, c and choice b, j stops at 2 and match is b.
                        // Running past the end throws NoSuchElementException.
                        do {
                            if (j >= count) {
                                throw new NoSuchElementException("Collection contains no element matching the predicate.");
                            }
                            match = items.get(j);
                            j++;
                        } while (!((CouponItem) match).id.equals(chosen.id));
                        CouponView chosenView = converter.convert((CouponItem) match);
                        // false marks an unlocked selection; the locked branch passes true.
                        outcome = new SelectedState(listVisible, false, chosenView, converted);
                    } catch (Throwable e) {
                        outcome = new ResultFailure(e);
                    }
                    // Without a matching selection the coupons are shown as not selected.
                    result = (CouponState) (ErrorUtils.exceptionOrNull(outcome) != null
                            ? new NotSelectedState(converted, listVisible, false) : outcome);
                    return result;
                }
                if (coupons instanceof LockedCoupons) {
                    ArrayList items = ((LockedCoupons) coupons).items;
                    // An empty locked list leaves the branch and falls through to the empty state,
                    // as an empty unlocked list does.
                    if (!items.isEmpty()) {
                        ArrayList converted = new ArrayList<>(CollectionUtils.sizeOrDefault(items));
                        int size = items.size();
                        while (index < size) {
                            Object item = items.get(index);
                            index++;
                            converted.add(converter.convert((CouponItem) item));
                        }
                        return new NotSelectedState(converted, listVisible, true);
                    }
                } else {
                    if (coupons instanceof LockedSelection) {
                        LockedSelection selection = (LockedSelection) coupons;
                        ArrayList items = selection.items;
                        ArrayList converted = new ArrayList<>(CollectionUtils.sizeOrDefault(items));
                        int size = items.size();
                        int i = 0;
                        while (i < size) {
                            Object item = items.get(i);
                            i++;
                            converted.add(converter.convert((CouponItem) item));
                        }
                        Object outcome;
                        try {
                            SelectedCoupon chosen = (SelectedCoupon) LogUtils.unwrap(selection.choice);
                            int count = items.size();
                            Object match;
                            do {
                                if (index >= count) {
                                    throw new NoSuchElementException("Collection contains no element matching the predicate.");
                                }
                                match = items.get(index);
                                index++;
                            } while (!((CouponItem) match).id.equals(chosen.id));
                            CouponView chosenView = converter.convert((CouponItem) match);
                            // Same search as the unlocked case, but the state is marked locked.
                            outcome = new SelectedState(listVisible, true, chosenView, converted);
                        } catch (Throwable e) {
                            outcome = new ResultFailure(e);
                        }
                        result = (CouponState) (ErrorUtils.exceptionOrNull(outcome) != null
                                ? new NotSelectedState(converted, listVisible, true) : outcome);
                        return result;
                    }
                    // NoCoupons skips this and reaches EmptyCouponState at the end. Any other
                    // Coupons type goes to Errors.noBranchMatched and returns null.
                    if (!(coupons instanceof NoCoupons)) {
                        Errors.noBranchMatched();
                        return null;
                    }
                }
            } else {
                ArrayList items = ((UnlockedCoupons) coupons).items;
                if (!items.isEmpty()) {
                    ArrayList converted = new ArrayList<>(CollectionUtils.sizeOrDefault(items));
                    int size = items.size();
                    int i = 0;
                    while (i < size) {
                        Object item = items.get(i);
                        i++;
                        converted.add(converter.convert((CouponItem) item));
                    }
                    // Coupons from an unlocked list are always marked unlocked.
                    return new NotSelectedState(converted, listVisible, false);
                }
            }
        }
        return EmptyCouponState.INSTANCE;
    }
}
