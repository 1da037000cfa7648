/*
 * Abstract base that joins AbstractBaseView with the ViewLifecycle contract and adds nothing
 * itself.
 */
package base;

import core.AbstractBaseView;
import core.ViewLifecycle;

abstract public class BaseScreen extends AbstractBaseView implements ViewLifecycle {
}
