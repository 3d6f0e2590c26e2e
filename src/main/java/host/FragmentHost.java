package host;

/**
 * A fragment that holds a web captcha page as its child: the page's fragment finds it as its parent
 * fragment and keeps its tag.
 */
public interface FragmentHost {

    String getTag();
}
