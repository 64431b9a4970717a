package app.di;

/**
 * Minimal component that carries only the generated marker interface.
 */
public abstract class SimpleComponentBase implements app.components.SimpleComponent, app.generated.GeneratedComponent {
}
