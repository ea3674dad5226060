package org.DrariVik;

import org.cocos2d.nodes.CCDirector;
import org.cocos2d.sound.SoundEngine;

/**
 * Wraps the shared SoundEngine; m_resId tracks the current looping background track, with 0
 * meaning none started.
 */
public class GameUtils {
	private SoundEngine m_SoundEngine;
        private int m_resId;
	
	public GameUtils() {
                m_resId = 0;
                m_SoundEngine = SoundEngine.sharedEngine();
	}
	
	/**
	 * Same id resumes the paused track, a different id releases the old one before looping the new
	 * one.
	 */
	public void playBackgroundMusic(int resId) {
            if (m_resId == 0)
            {
                m_SoundEngine.playSound(CCDirector.sharedDirector().getActivity(), resId, true);
                m_resId = resId;
            }
            else
            {
                if (m_resId != resId)
                {
                    m_SoundEngine.realesSound(m_resId);
                    m_SoundEngine.playSound(CCDirector.sharedDirector().getActivity(),resId,true);
                    m_resId = resId;
                }
                else
                    if (m_resId == resId)
                    {
                        m_SoundEngine.resumeSound();
                    }
            }
	}

	/**
	 * Pauses only; the track stays loaded so playBackgroundMusic with the same id can resume it.
	 */
	public void stopBackgroundMusic() {
            m_SoundEngine.pauseSound();	
	}

	public void playSoundEffect(int resId) {
            if (Global.gfEffects)
            		m_SoundEngine.playEffect(CCDirector.sharedDirector().getActivity(), resId);
	}
	
	public void releaseAll() {
		m_SoundEngine.realesAllSounds();
                m_SoundEngine.realesAllEffects();
	}
		
}
