/*
 * Value holding a display name and an optional avatar Url, with equality and hash code over both
 * fields.
 */
package unnamed;

import java.util.Objects;

import ru.rustore.sdk.pay.model.Url;

public final class User {
    public final Url avatarUrl;
    public final String name;

    public User(String str, Url url) {
        this.name = str;
        this.avatarUrl = url;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof User)) {
            return false;
        }
        User user = (User) obj;
        // name must be non-null here and in hashCode, since it is dereferenced directly; a null
        // Url hashes as 0.
        return this.name.equals(user.name) && Objects.equals(this.avatarUrl, user.avatarUrl);
    }

    public final int hashCode() {
        int hashCode = this.name.hashCode() * 31;
        Url url = this.avatarUrl;
        return hashCode + (url == null ? 0 : url.hashCode());
    }

    public final String toString() {
        return "User(name=" + this.name + ", avatarUrl=" + this.avatarUrl + ")";
    }
}
