/*
 * Injector for Applock whose nested Builder adds nothing to Injector.Builder.
 */
package di;

import com.sollatro.applock.Applock;

import injection.Injector;

public interface ApplockComponent extends Injector<Applock> {
   abstract class Builder extends Injector.Builder<Applock> {
   }
}
