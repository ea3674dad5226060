// Stand-in for the cocos2d-android engine's CCSprite: an image, or a rect cut from it, loaded from
// the app's assets. It keeps what is set on it and draws nothing.
package org.cocos2d.nodes;

import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import org.cocos2d.types.CGRect;
import org.cocos2d.types.CGSize;

public class CCSprite extends CCNode {
    /** Image sizes by file name, each read once. */
    private static final Map<String, CGSize> textures = new HashMap<String, CGSize>();

    private final CGRect rect;
    private int opacity = 255;
    private boolean flipX;

    protected CCSprite(CGRect rect) {
        this.rect = rect;
        contentSize = rect.size;
    }

    public static CCSprite sprite(String file) {
        CGSize size = texture(file);
        return new CCSprite(CGRect.make(0, 0, size.width, size.height));
    }

    public static CCSprite sprite(String file, CGRect rect) {
        texture(file);
        return new CCSprite(rect);
    }

    /** The image's size; fails, as the engine does, when the assets have no such file. */
    static CGSize texture(String file) {
        CGSize size = textures.get(file);
        if (size != null) return size;
        // Only the bounds are decoded; the engine loads the whole image into a texture.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (InputStream in = CCDirector.sharedDirector().getActivity().getAssets().open(file)) {
            BitmapFactory.decodeStream(in, null, options);
        } catch (IOException e) {
            throw new RuntimeException("no image " + file, e);
        }
        size = CGSize.make(options.outWidth, options.outHeight);
        textures.put(file, size);
        return size;
    }

    public CGRect getTextureRect() {
        return rect;
    }

    public void setOpacity(int opacity) {
        this.opacity = opacity;
    }

    public void setFlipX(boolean flipX) {
        this.flipX = flipX;
    }
}
