// Stand-in for the NewbieGuide library's HighLight (com.app.hubert.guide.model.HighLight; not served by any
// registry): the shapes a highlight may take.
package unnamed;

public interface HighlightShape {
    enum Type { CIRCLE, ROUND_RECTANGLE }
}
