/*
 * Reads a user's profile fields from a JSON object and formats a display name from the name and
 * age.
 */
package unnamed;

import org.json.JSONObject;

public final class UserProfile {
    public String userId;
    public String name;
    public int age;
    public String orientationDisplay;
    public String goalDisplay;
    public String needDisplay;
    public String countryDisplay;
    public String cityDisplay;
    public String interests;
    public String photo;
    public int likes;
    public int views;
    public boolean online;
    public int gender;

    public static UserProfile fromJson(final JSONObject object) {
        final UserProfile result = new UserProfile();
        // optString, optInt and optBoolean do not throw for a missing key; they return an empty
        // string, 0 or false, so absent fields leave defaults instead of failing the parse.
        result.userId = object.optString("userid");
        result.name = object.optString("name");
        result.age = object.optInt("age");
        result.gender = object.optInt("gender");

        result.orientationDisplay = object.optString("orientation_disp");
        result.goalDisplay = object.optString("goal_disp");
        result.needDisplay = object.optString("need_disp");
        result.countryDisplay = object.optString("country_disp");
        result.cityDisplay = object.optString("city_disp");
        result.interests = object.optString("interests");
        result.photo = object.optString("photo");
        result.likes = object.optInt("likes");
        result.views = object.optInt("views");
        result.online = object.optBoolean("online");

        return result;
    }

    public String getDisplayName() {
        // The age is appended only when positive: name X with age 25 gives X, 25, while age 0 from
        // a missing key gives just X.
        return age > 0 ? name + ", " + age : name;
    }
}
