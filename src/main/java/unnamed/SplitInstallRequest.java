/*
 * Request holding its own copies of a builder's module list and language list; toString prints
 * both.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class SplitInstallRequest {
    public final List modules;
    public final List languages;

    public SplitInstallRequest(SplitInstallRequestBuilder builder) {
        // The copies detach the request from the builder, so changes made to the builder
        // afterwards do not reach it.
        this.modules = new ArrayList<>(builder.modules);
        this.languages = new ArrayList<>(builder.languages);
    }

    @Override
    public String toString() {
        return String.format("SplitInstallRequest{modulesNames=%s,languages=%s}", this.modules, this.languages);
    }

    public static class SplitInstallRequestBuilder {
        public final List modules = new ArrayList<>();
        public final List languages = new ArrayList<>();
    }
}
