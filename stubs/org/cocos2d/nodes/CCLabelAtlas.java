// Stand-in for the cocos2d-android engine's CCLabelAtlas: text in characters cut from an image in
// the app's assets; keeps its string and draws nothing.
package org.cocos2d.nodes;

public class CCLabelAtlas extends CCNode {
    private String string;

    private CCLabelAtlas(String string) {
        this.string = string;
    }

    /**
     * itemWidth, itemHeight and startChar are ignored; the engine cuts the characters with them.
     */
    public static CCLabelAtlas label(String string, String charMapFile, int itemWidth, int itemHeight, char startChar) {
        CCSprite.texture(charMapFile);
        return new CCLabelAtlas(string);
    }

    public void setString(String string) {
        this.string = string;
    }

    public String getString() {
        return string;
    }
}
