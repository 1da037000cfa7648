package core;

/**
 * The root of the screens' class tree; it declares nothing that a screen must provide.
 */
public abstract class AbstractBaseView {
}
