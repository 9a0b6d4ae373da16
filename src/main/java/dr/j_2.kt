package dr

/** The rename view model's result (viewmodel.ApiClient.resultLiveData): [h_2] none yet, [i_2] renamed, [g_2] failed. */
sealed class j_2

class h_2 : j_2()

class i_2 : j_2()

class g_2 : j_2()
