/*
 * Wraps a ClickDetector so that each click it detects is passed to a JClickDetectorListener with
 * an integer tag. Callers send touches through the onTouchEvent or onSceneTouchEvent overloads.
 * Each one stores its tag in mTag and then forwards the event. The inner detector reports clicks
 * back through onClick, which passes on whatever tag is stored at that moment. Overloads without a
 * tag use DEFAULT_TAG.
 */
package org.andengine.input.touch.detector;

import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;

public class JClickDetector implements ClickDetector.IClickDetectorListener {

    private JClickDetectorListener myClickDetectorListener;
    /**
     * Built with this object as its listener, so its clicks arrive at onClick below.
     */
    private ClickDetector clickDetector = new ClickDetector(1000,this);

    private int mTag;

    public JClickDetector(JClickDetectorListener pMyClickDetectorListener)
    {
        this.myClickDetectorListener= pMyClickDetectorListener;
        this.mTag = JClickDetectorListener.DEFAULT_TAG;
    }


    public void onTouchEvent(final TouchEvent pSceneTouchEvent)
    {
        onTouchEvent(JClickDetectorListener.DEFAULT_TAG,pSceneTouchEvent);
    }

    public void onSceneTouchEvent(final Scene pScene, final TouchEvent pSceneTouchEvent){
        onSceneTouchEvent(JClickDetectorListener.DEFAULT_TAG,pScene,pSceneTouchEvent);

    }


    public void onTouchEvent(final int tag,final TouchEvent pSceneTouchEvent)
    {
        this.mTag=tag;
        if (clickDetector!=null)
            clickDetector.onTouchEvent(pSceneTouchEvent);
    }

    public void onSceneTouchEvent(final int tag,final Scene pScene, final TouchEvent pSceneTouchEvent){
        this.mTag=tag;
        if (clickDetector!=null)
            clickDetector.onSceneTouchEvent(pScene,pSceneTouchEvent);

    }

    public void setTag (int tag){
        this.mTag=tag;
    }

    public int getTag (){
        return this.mTag;
    }


    @Override
    public void onClick(ClickDetector pClickDetector, int pPointerID, float pSceneX, float pSceneY) {
        // Clicks are dropped when no listener was given.
        if (myClickDetectorListener!=null)
        myClickDetectorListener.onClickDetected(mTag,pClickDetector, pPointerID, pSceneX, pSceneY);
    }
}
