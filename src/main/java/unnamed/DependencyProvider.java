/*
 * Builds a CompositeService on demand from the enclosing AppContainer, taking the MainSource
 * instance and the SourceHolder's source from it, fresh DefaultSettings, and the container's
 * context passed through ContextAdapter.adapt.
 */
package unnamed;

public class DependencyProvider extends AppContainer.Provider {

    public final AppContainer outer;

    public DependencyProvider(AppContainer outer) {
        outer.super(null);
        this.outer = outer;
    }

    @Override
    public Object create() {
        return new CompositeService(
                outer.get(MainSource.class),
                outer.get(SourceHolder.class).getSource(),
                new DefaultSettings(),
                ContextAdapter.adapt(outer.context)
        );
    }
}
