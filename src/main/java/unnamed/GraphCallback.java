/*
 * Handles a completed Graph API response in one of two ways chosen by kind. Kind 1 treats the
 * payload as a list of InstrumentData reports and deletes their files once the server reports
 * success. Any other kind passes the response to DeviceAuthDialog.e, with the payload as the
 * dialog.
 */
package unnamed;

import com.facebook.GraphRequest;
import com.facebook.internal.instrument.InstrumentData;
import com.facebook.login.DeviceAuthDialog;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class GraphCallback implements GraphRequest.Callback {
    public final int kind;
    /**
     * Its type depends on kind: a List of InstrumentData for kind 1, a DeviceAuthDialog for any
     * other value.
     */
    public final Object payload;

    public GraphCallback(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final void onCompleted(final GraphResult response) {
        final int kind = this.kind;
        switch (kind) {
            case 1: {
                final Iterable reports = (List) this.payload;
                Checks.checkNotNullParameter(reports, "$validReports");
                try {
                    // Delete the sent reports only when the server confirmed success.
                    if (response.error == null) {
                        final JSONObject json = response.jsonObject;
                        // A missing JSON body gives null, which never equals TRUE, so nothing is
                        // deleted. getBoolean throws JSONException when "success" is absent or not
                        // a boolean, and the empty catch below then leaves every report on disk.
                        if (Checks.areEqual(json == null ? null : Boolean.valueOf(json.getBoolean("success")), Boolean.TRUE)) {
                            for (InstrumentData data : (Iterable<InstrumentData>) reports) {
                                // One delete call per report, keyed by that report's a field.
                                ReportFiles.delete(data.a);
                            }
                        }
                    }
                } catch (JSONException ex) {
                }
                return;
            }
            default:
                DeviceAuthDialog.e((DeviceAuthDialog) this.payload, response);
                return;
        }
    }
}
