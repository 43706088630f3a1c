// Stand-in for AndEngine (no GL): how the surface is sized, held only.
package org.andengine.engine.options.resolutionpolicy;

public interface IResolutionPolicy {
}
