/*
 * Holds a session event and its JSON attributes. A record is built either by parsing stored JSON
 * together with a timeout, or from a live event whose attribute object gets a timestamp. It
 * serializes back to JSON and compares by event and attributes.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.vungle.warren.session.SessionAttribute;
import com.vungle.warren.session.SessionEvent;

public class SessionEventRecord {
    public static final JsonNumbers gson = new JsonNumbers();
    public SessionEvent event;
    public JsonObjectNode session;
    public int timeout;

    public SessionEventRecord(String jsonString, int timeout) {
        Object parsed = gson.fromJson(jsonString, JsonObjectNode.class);
        this.session = (JsonObjectNode) TypeWrapper.wrap(JsonObjectNode.class).cast(parsed);
        this.timeout = timeout;
    }

    public SessionEventRecord(SessionEvent event, JsonObjectNode session, SessionEventListener sessionListener) {
        this.event = event;
        this.session = session;
        // Writes the current epoch milliseconds into the caller's own session object, so the
        // passed object is changed as well.
        session.addProperty(SessionAttribute.TIMESTAMP.toString(), System.currentTimeMillis());
    }

    public String toJson() {
        return gson.toJson(session);
    }

    public String getAttribute(SessionAttribute attr) {
        JsonNode element = session.get(attr.toString());
        // A missing attribute yields null rather than an exception.
        return element != null ? element.getAsString() : null;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (obj == null) {
            return false;
        } else if (!(obj instanceof SessionEventRecord)) {
            return false;
        } else {
            SessionEventRecord other = (SessionEventRecord) obj;
            // Events are compared first; the attribute objects are only compared when the events
            // match.
            if (!java.util.Objects.equals(this.event, other.event)) {
                return false;
            } else {
                return this.session.equals(other.session);
            }
        }
    }
}
