// Stand-in contract for the TV middleware's service binder com.telteren.android.tv.ITvService: the OAD
// interface TvOadManager asks it for.
package com.telteren.android.tv;

import com.telteren.android.tv.ITvOad;

interface ITvService {
    ITvOad getTvOad();
}
