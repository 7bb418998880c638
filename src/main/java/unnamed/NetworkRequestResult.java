/*
 * Immutable result of a request: a URL, an integer response code and a body string, with equality,
 * hashing and text form over all three fields.
 */
package unnamed;

import java.net.URL;

public final class NetworkRequestResult {

    public final URL url;
    public final int responseCode;
    public final String responseBody;

    /**
     * Nothing is checked here, but equals and hashCode dereference url and responseBody, so both
     * must be non-null for those methods to work.
     */
    public NetworkRequestResult(URL url, int responseCode, String responseBody) {

        super();

        this.url = url;
        this.responseCode = responseCode;
        this.responseBody = responseBody;
    }

    @Override
    public final boolean equals(Object o) {

        if (this == o) {
            return true;

        } else if (o instanceof NetworkRequestResult) {

            NetworkRequestResult networkRequestResult = (NetworkRequestResult) o;

            // Fields are compared in the order url, code, body, and && stops at the first
            // mismatch.
            return this.url.equals(networkRequestResult.url)

                    &&

                    this.responseCode == networkRequestResult.responseCode

                    &&

                    this.responseBody.equals(networkRequestResult.responseBody);

        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {

        // The url hash is multiplied by 31 and passed with responseCode to HashCodes.combine, then
        // the body hash is added. Every input comes from a field that equals also compares, so
        // equal objects hash alike.
        int result = this.url.hashCode();

        result = Integer.hashCode(this.responseCode) + result * 31;

        return result + this.responseBody.hashCode();
    }

    @Override
    public final String toString() {

        // The URL is printed under the label requestUrl, which differs from the field name url.
        StringBuilder sb = new StringBuilder("NetworkRequestResult(requestUrl=").append(this.url);

        sb.append(", responseCode=").append(this.responseCode);

        sb.append(", responseBody=").append(this.responseBody);

        sb.append(')');

        return sb.toString();
    }
}
