/*
 * Shows one face of the skin image in a zoomable PhotoView, one fragment per page. The face index
 * comes from the fragment arguments under ARG_INITIAL_POSITION. The image comes from the static
 * Detail.image, so that field must be set before the view is created. The chosen face is cut out
 * by the matching GetTheme getter, and the result goes through GetTheme.getResizedBitmap with 900
 * and 1500 before it is displayed.
 */
package com.garnenia.modstexturemcpe;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garnenia.modstexturemcpe.lib.GetTheme;

import uk.co.senab.photoview.PhotoView;

public class ViewPagerTabDetail extends Fragment {

    /**
     * Argument key selecting which face of the skin this page shows.
     */
    public static final String ARG_INITIAL_POSITION = "ARG_INITIAL_POSITION";
    View view;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_detail, container, false);
        PhotoView chosenImageView = view.findViewById(R.id.AlteredImageView);

        // Bundle.getInt returns 0 when the key is absent, which lands in the default branch and
        // shows the front. A fragment created without any arguments bundle fails here instead.
        final int face = getArguments().getInt(ARG_INITIAL_POSITION);
        final String image = Detail.image;
        switch (face) {
            case 1:
                chosenImageView.setImageBitmap(GetTheme.getResizedBitmap(GetTheme.getBack(image, null, false), 900, 1500));
                break;
            case 2:
                chosenImageView.setImageBitmap(GetTheme.getResizedBitmap(GetTheme.getLeft(image, null, false),  900, 1500));
                break;
            case 3:
                // Unlike the other getters, getRight takes only the image and the flag.
                chosenImageView.setImageBitmap(GetTheme.getResizedBitmap(GetTheme.getRight(image, false),  900, 1500));
                break;
            case 4:
                chosenImageView.setImageBitmap(GetTheme.getResizedBitmap(GetTheme.getTop(image, null, false),  900, 1500));
                break;
            case 5:
                chosenImageView.setImageBitmap(GetTheme.getResizedBitmap(GetTheme.getBottom(image, null, false), 900, 1500));
                break;
            // Catches 0 and any value outside 1–5, so an unknown index shows the front rather than
            // nothing.
            default:
                chosenImageView.setImageBitmap(GetTheme.getResizedBitmap(GetTheme.getFront(image, null, false), 900, 1500));
                break;
        }
        return view;
    }

}
