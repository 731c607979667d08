/*
 * Combines the object-removal and segmentation repository contracts into one interface type that
 * adds no members of its own.
 */
package app.ai.repository;

import com.elrino.aigenerate.network.repository.removeobject.RemoveObjectRepository;
import com.elrino.aigenerate.network.repository.segmentation.SegmentationRepository;

public interface ImageEditRepository extends RemoveObjectRepository, SegmentationRepository {
}
