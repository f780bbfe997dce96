/*
 * A help entry's title and content; Lombok's @Data generates the getters, setters, equals,
 * hashCode and toString.
 */
package unnamed;

import lombok.Data;

/**
 * 帮助中心的一条：标题与内容
 */
@Data
public class HelpItem {
    private String helpTitle;
    private String helpContent;
}
