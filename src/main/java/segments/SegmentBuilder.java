/*
 * A builder reached only through create. addSegment returns this for chaining, and build returns a
 * copy, so later adds do not change a list already built.
 */
package segments;

import com.applovin.mediation.MaxSegment;

import java.util.ArrayList;
import java.util.List;

// Collects the MAX segments handed to the SDK's initialization configuration.
public class SegmentBuilder {

    private final List<MaxSegment> segments = new ArrayList<>();

    private SegmentBuilder() {
    }

    public static SegmentBuilder create() {
        return new SegmentBuilder();
    }

    public SegmentBuilder addSegment(MaxSegment segment) {
        segments.add(segment);
        return this;
    }

    public List<MaxSegment> build() {
        return new ArrayList<>(segments);
    }
}
