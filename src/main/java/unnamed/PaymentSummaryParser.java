/*
 * Turns a payment summary JSON object into a PaymentSummary. The "summary" object is required,
 * while "coupons" and "bonuses" are optional and stay null when absent. Every list is first filled
 * as a mutable ResultList, then converted with ListFactory.toImmutable. A missing required key or
 * a wrongly typed value throws JSONException and aborts the whole parse, so nothing partial is
 * ever returned.
 */
package unnamed;

import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class PaymentSummaryParser {

    public final ApiMappers couponsMapper;
    public final BonusesMapper bonusesMapper;

    public PaymentSummaryParser(ApiMappers couponsMapper, BonusesMapper bonusesMapper, DynamicPrice dynamicPrice) {
        this.couponsMapper = couponsMapper;
        this.bonusesMapper = bonusesMapper;
    }

    public PaymentSummary parse(JSONObject root) throws JSONException {
        CouponsInfo coupons = null;
        BonusesInfo bonuses = null;

        // optJSONObject gives null when the key is missing or is not an object, and that is how
        // the two optional sections are detected.
        JSONObject couponsObject = root.optJSONObject("coupons");
        JSONObject bonusesObject = root.optJSONObject("bonuses");
        // getJSONObject throws JSONException when "summary" is absent, before any coupons or
        // bonuses are parsed.
        JSONObject summaryObject = root.getJSONObject("summary");

        if (couponsObject != null) {
            ApiMappers mappers = this.couponsMapper;
            // getClass is used only to throw NullPointerException at once if the mappers object is
            // null.
            mappers.getClass();
            CouponsMapper couponsMapper = mappers.couponsMapper;

            // Once "coupons" is present, its "available" array is required.
            JSONArray availableCoupons = couponsObject.getJSONArray("available");
            availableCoupons.getClass();

            ResultList availableCouponsList = ListFactory.newList();

            int availableCount = availableCoupons.length();

            for (int i = 0; i < availableCount; i++) {
                JSONObject couponJson = availableCoupons.getJSONObject(i);
                // Every available coupon needs couponInterval, id, nominal, shortDescription,
                // status and segment. resolution and useConditionType are read with
                // OptionalJsonReader.
                JSONObject interval = couponJson.getJSONObject("couponInterval");
                String id = couponJson.getString("id");
                long nominal = couponJson.getLong("nominal");
                String shortDescription = couponJson.getString("shortDescription");

                String startDate = interval.getString("startDate");
                // The end date comes from IntervalParser, which is given the start date, the
                // interval object and the "endDate" key.
                String endDate = IntervalParser.parse(startDate, interval, "endDate");

                CouponInterval couponInterval = new CouponInterval(startDate, endDate);

                String status = couponJson.getString("status");
                String resolution = OptionalJsonReader.optString(couponJson, "resolution");
                String segment = couponJson.getString("segment");
                String couponType = OptionalJsonReader.optString(couponJson, "useConditionType");

                // requireNonNull throws NullPointerException when a required string is null, so no
                // coupon is built without them.
                Coupon coupon = new Coupon(Objects.requireNonNull(id), nominal, Objects.requireNonNull(shortDescription), couponInterval, Objects.requireNonNull(status), resolution, Objects.requireNonNull(segment), couponType);

                availableCouponsList.add(coupon);
            }

            ResultList availableCouponsList2 = ListFactory.toImmutable(availableCouponsList);

            // Only the id of each selected entry is read, and it is wrapped in a CouponId; any
            // other fields are ignored.
            JSONArray selectedArray = couponsObject.getJSONArray("selected");
            selectedArray.getClass();

            ResultList selectedCouponsList = ListFactory.newList();

            int selectedCount = selectedArray.length();

            for (int i = 0; i < selectedCount; ++i) {
                JSONObject selectedJson = selectedArray.getJSONObject(i);
                String id = selectedJson.getString("id");
                CouponId couponId = new CouponId(Objects.requireNonNull(id));
                selectedCouponsList.add(couponId);
            }

            ResultList selectedCouponsList2 = ListFactory.toImmutable(selectedCouponsList);

            // The coupons "state" string is required, just as "available" and "selected" are.
            String state = couponsObject.getString("state");
            coupons = new CouponsInfo(availableCouponsList2, selectedCouponsList2, Objects.requireNonNull(state));
        }

        if (bonusesObject != null) {
            // getClass is used only as a null check on the mapper; the bonus fields are read here
            // directly.
            bonusesMapper.getClass();
            // getInt accepts any JSON number and cuts off the fractional part, so 10.7 becomes 10.
            // A non-numeric string throws JSONException.
            int available = bonusesObject.getInt("availableBonuses");
            String state = bonusesObject.getString("state");
            String lockReason = OptionalJsonReader.optString(bonusesObject, "lockReason");
            int accrual = bonusesObject.getInt("accrualAmount");
            int withdrawable = bonusesObject.getInt("withdrawAmount");
            int availableForWithdrawal = bonusesObject.getInt("availableForWithdrawal");
            bonuses = new BonusesInfo(available, Objects.requireNonNull(state), lockReason, accrual, withdrawable, availableForWithdrawal);
        }

        // The three amounts are stored as they are read, with no check that they agree: basePrice
        // 1000 and totalDiscount 150 are kept next to whatever amountToPay the JSON gives, such as
        // 850.
        long basePrice = summaryObject.getLong("basePrice");
        long totalDiscount = summaryObject.getLong("totalDiscount");
        long amountToPay = summaryObject.getLong("amountToPay");

        JSONArray discounts = summaryObject.getJSONArray("discounts");
        discounts.getClass();

        ResultList discountsList = ListFactory.newList();

        int discountCount = discounts.length();

        // Each discount needs type and discountValue. An empty "discounts" array gives an empty
        // list, not null.
        for (int discountIndex = 0; discountIndex < discountCount; discountIndex++) {
            JSONObject discount = discounts.getJSONObject(discountIndex);
            String type = discount.getString("type");
            long discountValue = discount.getLong("discountValue");
            DiscountItem item = new DiscountItem(Objects.requireNonNull(type), discountValue);

            discountsList.add(item);
        }

        ResultList summaryDiscounts = ListFactory.toImmutable(discountsList);

        PriceSummary summary = new PriceSummary(basePrice, totalDiscount, amountToPay, summaryDiscounts);
        // coupons and bonuses may be null here; only the price summary is always present.
        return new PaymentSummary(coupons, bonuses, summary);
    }
}
