package chatbean;

import java.io.Serializable;

/**
 * Content of an LYH:ImgMsg group message: the picture's url.
 */
public class ImgMsgContent implements Serializable {
    public String url;
}
