package files

/** Stand-in for the value DispatchLambda kind 9 returns as captured. */
interface FileInfo
