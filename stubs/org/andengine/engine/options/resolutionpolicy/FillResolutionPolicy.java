// Stand-in for AndEngine (no GL): fill the view, held only.
package org.andengine.engine.options.resolutionpolicy;

public class FillResolutionPolicy implements IResolutionPolicy {
}
